/* Stand-in for q.rorbin BadgeView (not served by any registry here): the Badge interface, with
 * only the members the app uses. QBadgeView is the implementation. */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    /** Shows the badge over the target view, which must already have a parent ViewGroup. */
    Badge bindTarget(View target);

    /** A Gravity value (e.g. Gravity.END | Gravity.TOP) placing the badge within the target. */
    Badge setBadgeGravity(int gravity);

    /** Moves the badge inward from its gravity edges; dp values when isDpValue, else pixels. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** n > 0 shows the count ("99+" above 99), n == 0 hides the badge, n < 0 shows a plain dot. */
    Badge setBadgeNumber(int badgeNumber);

    int getBadgeNumber();

    /** The text drawn on the badge, or null when it shows no text (hidden, or a plain dot). */
    String getBadgeText();
}
