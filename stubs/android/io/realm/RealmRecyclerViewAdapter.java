// Stand-in for realm-android-adapters' io.realm.RealmRecyclerViewAdapter: a RecyclerView adapter
// over an OrderedRealmCollection. With autoUpdate, it redraws whenever its live RealmResults change.
// Results whose Realm is closed count as no rows.
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmObject, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private final boolean autoUpdate;
    private final Runnable listener = () -> notifyDataSetChanged();
    private OrderedRealmCollection<T> data;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        this.data = data;
        listen(data, true);
    }

    @Override
    public int getItemCount() {
        return data == null || data instanceof RealmResults && !((RealmResults<T>) data).isValid() ? 0 : data.size();
    }

    /** The row at index, or null when there is none there. */
    public T getItem(int index) {
        return index >= 0 && index < getItemCount() ? data.get(index) : null;
    }

    /** Shows another collection (a new search's results) and redraws. */
    public void updateData(OrderedRealmCollection<T> data) {
        listen(this.data, false);
        this.data = data;
        listen(data, true);
        notifyDataSetChanged();
    }

    private void listen(OrderedRealmCollection<T> collection, boolean on) {
        if (autoUpdate && collection instanceof RealmResults) {
            if (on) {
                ((RealmResults<T>) collection).addListener(listener);
            } else {
                ((RealmResults<T>) collection).removeListener(listener);
            }
        }
    }
}
