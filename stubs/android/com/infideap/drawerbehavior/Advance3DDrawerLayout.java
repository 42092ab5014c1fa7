// Stand-in for drawerbehavior's com.infideap.drawerbehavior.Advance3DDrawerLayout: a DrawerLayout
// that, as a drawer set up here slides open, scales the main content down, rounds its corners,
// raises it and turns it in 3D, all in step with the slide, and undoes it as the drawer closes.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class Advance3DDrawerLayout extends DrawerLayout {

    /** The full effect for one drawer side; values in dp for radius and elevation. */
    private static final class Effect {
        float scale = 1f;
        float radius;
        float elevation;
        float rotation;
    }

    /** Effects by the gravity they were set for (START, END, LEFT or RIGHT). */
    private final SparseArray<Effect> effects = new SparseArray<>();
    /** The content's current corner radius in px, read by its outline. */
    private float radiusPx;
    private final ViewOutlineProvider roundedOutline = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusPx);
        }
    };

    public Advance3DDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                apply(drawerView, slideOffset);
            }
        });
    }

    /** Scale of the content when the drawer is fully open (1 keeps its size). */
    public void setViewScale(int gravity, float percentage) {
        effect(gravity).scale = percentage;
    }

    /** Corner radius in dp of the content when the drawer is fully open. */
    public void setRadius(int gravity, float radius) {
        effect(gravity).radius = radius;
    }

    /** Elevation in dp of the content when the drawer is fully open. */
    public void setViewElevation(int gravity, float elevation) {
        effect(gravity).elevation = elevation;
    }

    /** Degrees the content turns about its vertical axis when the drawer is fully open. */
    public void setViewRotation(int gravity, float rotation) {
        effect(gravity).rotation = rotation;
    }

    private Effect effect(int gravity) {
        Effect effect = effects.get(gravity);
        if (effect == null) {
            effect = new Effect();
            effects.put(gravity, effect);
        }
        return effect;
    }

    private void apply(View drawerView, float offset) {
        int direction = ViewCompat.getLayoutDirection(this);
        int side = absoluteSide(((LayoutParams) drawerView.getLayoutParams()).gravity, direction);
        Effect effect = null;
        for (int i = 0; i < effects.size(); i++) {
            if (absoluteSide(effects.keyAt(i), direction) == side) {
                effect = effects.valueAt(i);
            }
        }
        View content = contentView();
        if (effect == null || content == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float scale = 1f - (1f - effect.scale) * offset;
        content.setScaleX(scale);
        content.setScaleY(scale);
        // The content turns away from the side the drawer comes in from.
        content.setRotationY((side == Gravity.LEFT ? -1 : 1) * effect.rotation * offset);
        ViewCompat.setElevation(content, effect.elevation * density * offset);
        radiusPx = effect.radius * density * offset;
        if (content.getOutlineProvider() != roundedOutline) {
            content.setOutlineProvider(roundedOutline);
        }
        content.setClipToOutline(radiusPx > 0);
        content.invalidateOutline();
    }

    /** The child that is not a drawer, i.e. has no gravity. */
    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.NO_GRAVITY) {
                return child;
            }
        }
        return null;
    }

    private static int absoluteSide(int gravity, int layoutDirection) {
        return GravityCompat.getAbsoluteGravity(gravity, layoutDirection) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }
}
