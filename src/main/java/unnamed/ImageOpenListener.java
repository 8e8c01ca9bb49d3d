/*
 * Starts ImagePrivateActivity from the fragment's host activity when the image entry of the
 * fragment's image/video panel is tapped.
 */
package unnamed;

import com.braverex.safebox.image.ImagePrivateActivity;

final class ImageOpenListener implements android.view.View.OnClickListener {
    final PrivateContentFragment fragment;

    ImageOpenListener(PrivateContentFragment fragmentRef) {
        fragment = fragmentRef;
    }

    @Override
    public final void onClick(android.view.View view) {
        android.content.Intent intent = new android.content.Intent(fragment.getActivity(), ImagePrivateActivity.class);
        fragment.startActivity(intent);
    }
}
