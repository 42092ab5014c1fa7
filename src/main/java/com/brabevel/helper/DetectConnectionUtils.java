package com.brabevel.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DetectConnectionUtils {

    /**
     * * This method confirm internet connection
     * *
     * * @param context of where from method is called
     * * @return false if there is no available, connected network, otherwise true
     */
    public static boolean checkInternetConnection(Context context) {
        boolean networkStatus = true;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable() || !activeNetworkInfo.isConnected()) {
                networkStatus = false;
            }
        }
        return networkStatus;
    }

}
