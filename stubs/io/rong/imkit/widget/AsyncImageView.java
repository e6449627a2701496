// Stand-in for the RongCloud chat kit's portrait view (io.rong.imkit.widget.AsyncImageView), which
// is not served: a plain ImageView.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AsyncImageView extends ImageView {
    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
