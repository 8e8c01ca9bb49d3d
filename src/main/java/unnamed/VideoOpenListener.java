/*
 * Starts VideoPrivateActivity from the fragment's host activity when the video entry of the
 * fragment's image/video panel is tapped.
 */
package unnamed;

import com.braverex.safebox.video.VideoPrivateActivity;

final class VideoOpenListener implements android.view.View.OnClickListener {
    final PrivateContentFragment fragment;

    VideoOpenListener(PrivateContentFragment fragmentRef) {
        fragment = fragmentRef;
    }

    @Override
    public final void onClick(android.view.View view) {
        android.content.Intent intent = new android.content.Intent(fragment.getActivity(), VideoPrivateActivity.class);
        fragment.startActivity(intent);
    }
}
