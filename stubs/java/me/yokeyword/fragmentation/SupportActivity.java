// Stand-in for the Fragmentation library (me.yokeyword:fragmentationx, not served by a registry): host activity, on androidx's FragmentManager.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Back presses pop the fragments started with SupportFragment.start(), then finish the activity
 * (FragmentActivity's own back handling).
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * Adds the root fragment to the container, outside the back stack.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, (Fragment) toFragment, toFragment.getClass().getName())
                .commit();
    }

    /**
     * The fragment of that class in the activity's fragment manager, or null.
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportFragment.findByClass(getSupportFragmentManager(), fragmentClass);
    }
}
