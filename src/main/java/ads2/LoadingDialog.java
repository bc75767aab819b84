/*
 * Dialog drawn with the app theme around the loading-ads layout; Dialog runs onCreate on the first
 * show, so the content is set then.
 */
package ads2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.norbelor.cameraultra.magnifier.R;

public final class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.AppTheme);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admob_sdk_dialog_loading_ads);
    }
}
