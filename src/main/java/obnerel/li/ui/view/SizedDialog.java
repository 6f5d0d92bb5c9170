/*
 * Shows a dialog and can then stretch its window to the full screen width, height or both,
 * measured through the context it was built with.
 */
package obnerel.li.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import obnerel.li.xui.utils.ScreenUtils;

public class SizedDialog extends Dialog {

    private Context context = null;

    public SizedDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showSized(boolean isWidthFull, boolean isHeightFull) {
        super.show();

        // With both flags false, the dialog only shows and keeps its theme's size.
        if (isWidthFull || isHeightFull) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            if (isWidthFull)
                params.width = ScreenUtils.getScreenWidth(context);
            if (isHeightFull)
                params.height = ScreenUtils.getScreenHeight(context);
            // Written back so the new size applies; a dimension whose flag is false keeps its
            // value.
            getWindow().setAttributes(params);
        }
    }

    private void init() {

    }
}
