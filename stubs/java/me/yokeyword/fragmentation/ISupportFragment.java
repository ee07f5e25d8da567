// Stand-in for the Fragmentation library (me.yokeyword:fragmentationx, not served by a registry): the fragment contract.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {

    /**
     * Called once, the first time the fragment is visible.
     */
    void onLazyInitView(Bundle savedInstanceState);

    /**
     * Called after the fragment has entered (there are no transition animations here).
     */
    void onEnterAnimationEnd(Bundle savedInstanceState);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);
}
