// Stand-in for Google Mobile Ads' LoadAdError: the error every load reports here, since no ad
// ever fills.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Runs the given failure callback on the main looper with a no-fill error. */
    public static void postNoFill(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onFailed(new LoadAdError(ERROR_CODE_NO_FILL, "No fill (ads stand-in).")));
    }

    public interface Callback {
        void onFailed(LoadAdError error);
    }
}
