/*
 * Checks both directions of the data-binding mapper for every bound layout: an inflated root's tag
 * maps to its layout id, and that id plus the root gives the matching binding class wrapped around
 * the same view. It also pins the edges: unknown or null tags give 0, out-of-range indexes give
 * null, unbound layouts and multi-root calls give null, and a root of the wrong layout throws from
 * the binding's own tag check.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;

import com.galrero.pbmobile.databinding.PbActivityMyEligibilityBinding;
import com.galrero.pbmobile.databinding.PbEligibilityInadequecyInformDialogBinding;
import com.galrero.pbmobile.databinding.PbEligibilityNormalPromptDialogBinding;
import com.galrero.pbmobile.databinding.PbEligibilityRiskPromptDialogBinding;
import com.galrero.pbmobile.databinding.PbPersonalInfoBinding;
import com.galrero.pbmobile.databinding.PbPersonalInfoVerifyNameIdBinding;
import com.zxzqfz.mhdcx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data-binding mapper. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    private final DataBinderMapper mapper = new DataBinderMapper();

    /**
     * Inflating with a null parent returns the layout's own root, which carries the "layout/…_0"
     * tag the mapper and the bindings read.
     */
    private static View inflate(int layoutId) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layoutId, null);
    }

    @Test
    public void mapsEachLayoutsTagToItsIdAndItsViewToItsBinding() {
        Object[][] layouts = {
                {R.layout.pb_activity_my_eligibility, PbActivityMyEligibilityBinding.class},
                {R.layout.pb_eligibility_inadequecy_inform_dialog, PbEligibilityInadequecyInformDialogBinding.class},
                {R.layout.pb_eligibility_normal_prompt_dialog, PbEligibilityNormalPromptDialogBinding.class},
                {R.layout.pb_eligibility_risk_prompt_dialog, PbEligibilityRiskPromptDialogBinding.class},
                {R.layout.pb_personal_info, PbPersonalInfoBinding.class},
                {R.layout.pb_personal_info_verify_name_id, PbPersonalInfoVerifyNameIdBinding.class}};
        for (Object[] layout : layouts) {
            View root = inflate((Integer) layout[0]);
            // The tag-to-id lookup, for example "layout/pb_personal_info_0" gives
            // R.layout.pb_personal_info.
            int layoutId = mapper.a((String) root.getTag());
            assertEquals(layout[0], layoutId);
            // A null component is passed, since the bindings take no adapters from it.
            ViewDataBinding binding = mapper.a(null, root, layoutId);
            assertEquals(layout[1], binding.getClass());
            assertSame(root, binding.getRoot());
        }
        // The int overload maps an index to a name; 0 and 13 are valid here, and 14 and -1 below
        // are outside the range.
        assertEquals("_all", mapper.a(0));
        assertEquals("userinfo", mapper.a(13));
    }

    @Test
    public void unknownTagsIdsAndViewsGiveNothing() {
        // Without the "_0" ending the tag is unknown, so 0 is returned, the same as for a null
        // tag.
        assertEquals(0, mapper.a("layout/pb_personal_info"));
        assertEquals(0, mapper.a((String) null));
        assertNull(mapper.a(14));
        assertNull(mapper.a(-1));
        View root = inflate(R.layout.pb_personal_info);
        // This layout id has no binding, so the mapper gives null rather than throwing.
        assertNull(mapper.a(null, root, R.layout.pb_xd_count_keyboard));
        // The array form returns null for this layout.
        assertNull(mapper.a(null, new View[]{root}, R.layout.pb_personal_info));
        try {
            // The id points to a different binding than the view's tag, so that binding's tag
            // check throws.
            mapper.a(null, root, R.layout.pb_personal_info_verify_name_id);
            fail("a view of another layout was bound");
        } catch (RuntimeException expected) {
            assertEquals("view tag isn't correct on view:layout/pb_personal_info_0", expected.getMessage());
        }
    }
}
