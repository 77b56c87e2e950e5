// Stand-in for BigImageViewPager (not on Maven Central): callbacks for the loading progress of an original image.
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnOriginProgressListener {
    void progress(View parentView, int progress);

    void finish(View parentView);
}
