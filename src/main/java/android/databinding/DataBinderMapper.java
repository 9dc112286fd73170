/*
 * Creates data binding objects for six layouts, each by a switch that hands the view to that
 * layout's generated binding factory. It also maps layout tags of the form "layout/<name>_0" to
 * layout ids and maps BR ids to property names through a static table. Any id that tag lookup
 * returns is one the creation switch accepts. Unknown input gives null, or 0 for tags, rather than
 * an exception.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper {
    final static int a = 19;

    public DataBinderMapper() {
    }

    // Creates the binding for the given layout id, or null if the layout is not bound.
    public ViewDataBinding a(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Ids outside these six cases fall through to null, so callers must check the result; each
        // factory takes the view first and the component second.
        switch (layoutId) {
        case com.zxzqfz.mhdcx.R.layout.pb_activity_my_eligibility:
            return com.galrero.pbmobile.databinding.PbActivityMyEligibilityBinding.a(view,  bindingComponent);
        case com.zxzqfz.mhdcx.R.layout.pb_eligibility_inadequecy_inform_dialog:
            return com.galrero.pbmobile.databinding.PbEligibilityInadequecyInformDialogBinding.a(view,  bindingComponent);
        case com.zxzqfz.mhdcx.R.layout.pb_eligibility_normal_prompt_dialog:
            return com.galrero.pbmobile.databinding.PbEligibilityNormalPromptDialogBinding.a(view,  bindingComponent);
        case com.zxzqfz.mhdcx.R.layout.pb_eligibility_risk_prompt_dialog:
            return com.galrero.pbmobile.databinding.PbEligibilityRiskPromptDialogBinding.a(view,  bindingComponent);
        case com.zxzqfz.mhdcx.R.layout.pb_personal_info:
            return com.galrero.pbmobile.databinding.PbPersonalInfoBinding.a(view,  bindingComponent);
        case com.zxzqfz.mhdcx.R.layout.pb_personal_info_verify_name_id:
            return com.galrero.pbmobile.databinding.PbPersonalInfoVerifyNameIdBinding.a(view,  bindingComponent);
        }
        return null;
    }

    // Maps a layout tag to its layout id, or 0 if unknown.
    int a(String tag) {
        // This check is needed because switching on a null String throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        // A String switch matches by equals, so the tag must match exactly, suffix included:
        // "layout/pb_personal_info_0" gives the pb_personal_info id, while
        // "layout/pb_personal_info" gives 0.
        switch(tag) {
            case "layout/pb_personal_info_0": {
                return com.zxzqfz.mhdcx.R.layout.pb_personal_info;
            }
            case "layout/pb_activity_my_eligibility_0": {
                return com.zxzqfz.mhdcx.R.layout.pb_activity_my_eligibility;
            }
            case "layout/pb_eligibility_normal_prompt_dialog_0": {
                return com.zxzqfz.mhdcx.R.layout.pb_eligibility_normal_prompt_dialog;
            }
            case "layout/pb_eligibility_risk_prompt_dialog_0": {
                return com.zxzqfz.mhdcx.R.layout.pb_eligibility_risk_prompt_dialog;
            }
            case "layout/pb_eligibility_inadequecy_inform_dialog_0": {
                return com.zxzqfz.mhdcx.R.layout.pb_eligibility_inadequecy_inform_dialog;
            }
            case "layout/pb_personal_info_verify_name_id_0": {
                return com.zxzqfz.mhdcx.R.layout.pb_personal_info_verify_name_id;
            }
        }
        return 0;
    }

    // Returns the binding property name for a BR id, or null if out of range.
    String a(int id) {
        // Checking both bounds keeps out ArrayIndexOutOfBoundsException; with 14 entries the valid
        // ids are 0 to 13, so 8 returns "presenter" and 14 returns null.
        if (id < 0 || id >= InnerBrLookup.a.length) {
            return null;
        }
        return InnerBrLookup.a[id];
    }

    /**
     * This overload, for several root views, ignores its arguments and returns null for every
     * layout id.
     */
    ViewDataBinding a(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    private static class InnerBrLookup {
        /**
         * The array index is the BR id, so order matters; "Presenter" at 1 and "presenter" at 8
         * are separate ids.
         */
        static String[] a = new String[]{
            "_all"
            ,"Presenter"
            ,"content"
            ,"dialogContent"
            ,"dialogHandler"
            ,"idcardinfo"
            ,"img_src"
            ,"isEditable"
            ,"presenter"
            ,"testBtn"
            ,"testDeadline"
            ,"testHint"
            ,"testResult"
            ,"userinfo"};
    }
}
