/*
 * Feeds a ViewPager with zoomable photo pages, one per entry of the photo list, and recycles page
 * views: a page removed by destroyItem goes into a pool that instantiateItem draws from before it
 * inflates a new layout. Each page loads its entry's URL through a Fresco controller and runs the
 * supplied callback on a single tap.
 */
package com.galbeto.trust.dialog.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.galbeto.trust.R;
import com.galbeto.trust.bean.UploadPhotoBean;
import com.galbeto.trust.view.frescoView.ZoomableDraweeView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class LookPhotoDialogAdapter extends PagerAdapter {


    private List<UploadPhotoBean> mPhotoList;
    /**
     * Pool of detached page views; the last one added is the first one reused.
     */
    private List<View> views = new ArrayList<View>(3);
    Context mContext;
    private Runnable runnable;

    public LookPhotoDialogAdapter(Context mContext, List<UploadPhotoBean> mPhotoList,Runnable runnable) {

        this.mContext = mContext;
        this.mPhotoList = mPhotoList;
        this.runnable = runnable;
    }


    @Override
    public int getCount() {
        // A null list gives an empty pager instead of failing.
        return mPhotoList != null ? mPhotoList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        views.add(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        int size = views.size();

        if (size > 0) {
            // Reuse the most recently destroyed view; its drawee still holds its old controller,
            // which setOldController below hands to Fresco.
            view = views.get(size - 1);
            views.remove(size - 1);
        } else {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_gallery, container, false);
        }
        ZoomableDraweeView draweeView = view.findViewById(R.id.photo);

        String imageUrl = mPhotoList.get(position).getUrl();
        // A URL containing "dele" hides the image and loads an empty Uri; otherwise spaces are
        // stripped, so "a b.jpg" becomes "ab.jpg".
        boolean isDele = imageUrl.contains("dele");
        Uri uri = Uri.parse(isDele ? "" : imageUrl.replace(" ", ""));
        if (isDele) {
            draweeView.setVisibility(View.GONE);
        } else {
            draweeView.setVisibility(View.VISIBLE);
        }
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .build();

        PipelineDraweeController controller =
                (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setTapToRetryEnabled(true)
                        .setOldController(draweeView.getController())
                        .build();
        draweeView.setController(controller);

        // The tag holds the unmodified URL, spaces included.
        view.setTag(imageUrl);
        draweeView.setTapListener(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                runnable.run();
                return false;
            }
        });
        // The view is attached here because a PagerAdapter must add its own pages in
        // instantiateItem; destroyItem detaches it again.
        container.addView(view);
        return view;
    }


}
