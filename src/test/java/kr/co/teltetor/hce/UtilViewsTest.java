/*
 * The tests check that NfcViewManager maps the reported maker and model to an antenna position
 * from its asset, with the maker matched regardless of case, and that an unknown model gives null.
 * ShadowBuild sets Build.MANUFACTURER and Build.MODEL before each lookup. One test also checks
 * that UtilActivity puts a FrameLayout into the content view.
 */
package kr.co.teltetor.hce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import kr.co.dratelix.util.UtilActivity;
import kr.co.teltetor.hce.manager.NfcViewManager;

/** The NFC antenna position of the phone's model, and UtilActivity's view. */
@RunWith(RobolectricTestRunner.class)
public class UtilViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private String antennaOfThisPhone() {
        // Build is read at call time, so each ShadowBuild change made before the call is what the
        // lookup sees.
        return new NfcViewManager(context).getNFCLocation(Build.MANUFACTURER, Build.MODEL);
    }

    @Test
    public void antennaPositionComesFromTheAssetForAKnownModel() {
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-G930S");
        assertEquals("MIDDLE", antennaOfThisPhone());

        ShadowBuild.setModel("SM-X000");
        // For a model missing from the asset, the lookup returns null rather than a default
        // position.
        assertNull(antennaOfThisPhone());
    }

    /** LG phones report their maker as "LGE"; the lookup must not depend on its case. */
    @Test
    public void antennaPositionOfAPhoneReportingItsMakerInCapitals() {
        ShadowBuild.setManufacturer("LGE");
        ShadowBuild.setModel("LG-F700S");
        // The maker is given as "LGE" in capitals and must still resolve to "TOP".
        assertEquals("TOP", antennaOfThisPhone());
    }

    @Test
    public void utilActivityShowsItsView() {
        UtilActivity activity = Robolectric.buildActivity(UtilActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // setup() runs the activity through its start-up, so its view is already attached as the
        // first child of android.R.id.content.
        assertTrue(content.getChildAt(0) instanceof FrameLayout);
    }
}
