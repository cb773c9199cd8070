// Stand-in for support-v4's PagerAdapter (for material-calendarview 1.4.3): hands on to androidx's.
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
