/*
 * Checks one input string against a list of rule codes and returns an AppHolder result.
 * validateAll runs validate for each code in list order and stops at the first result whose
 * hasError is true. validate maps codes 2, 3 and 4 to StringTable checks and every other code to a
 * non-empty check, and it fills each failure with a string resource message.
 */
package unnamed;

import android.content.Context;

import com.funny.play.cash.rewards.R;

import java.util.Iterator;
import java.util.List;

public class FormValidator {

    /**
     * 单项校验
     */
    private final AppHolder validate(Context context, String value, int type) {

        /**
         * 需要校验的类型
         */

        switch (type) {
            // Any code other than 2, 3 or 4 only requires a non-empty value; codes 2 to 4 do not
            // test for emptiness here.
            default:
                if (value.length() != 0) {
                    break;
                } else {
                    // A failed check creates an AppHolder through AppInfo.create and sets the
                    // localized rdm_ac_msg6 message on it.
                    AppHolder errorInfo = AppHolder.AppInfo.create();
                    String string = context.getResources().getString(R.string.rdm_ac_msg6);
                    IntrinsicChecks.checkNotNullExpressionValue(string, StringDecoder2.decode(""));
                    errorInfo.setMessage(string);
                    return errorInfo;
                }
            // Code 2 fails when StringTable.instance.matchesPattern rejects the value; codes 2, 3
            // and 4 all share the rdm_check_error_tip message.
            case 2:
                if (!StringTable.instance.matchesPattern(value)) {
                    AppHolder errorInfo2 = AppHolder.AppInfo.create();
                    String string2 = context.getResources().getString(R.string.rdm_check_error_tip);
                    IntrinsicChecks.checkNotNullExpressionValue(string2, StringDecoder2.decode(""));
                    errorInfo2.setMessage(string2);
                    return errorInfo2;
                }
                break;
            // Code 3 relies on StringTable.instance.isDigits.
            case 3:
                if (!StringTable.instance.isDigits(value)) {
                    AppHolder errorInfo3 = AppHolder.AppInfo.create();
                    String string3 = context.getResources().getString(R.string.rdm_check_error_tip);
                    IntrinsicChecks.checkNotNullExpressionValue(string3, StringDecoder2.decode(""));
                    errorInfo3.setMessage(string3);
                    return errorInfo3;
                }
                break;
            // Code 4 relies on StringTable.instance.isNumeric.
            case 4:
                if (!StringTable.instance.isNumeric(value)) {
                    AppHolder errorInfo4 = AppHolder.AppInfo.create();
                    String string4 = context.getResources().getString(R.string.rdm_check_error_tip);
                    IntrinsicChecks.checkNotNullExpressionValue(string4, StringDecoder2.decode(""));
                    errorInfo4.setMessage(string4);
                    return errorInfo4;
                }
                break;
        }
        // Reached after any passing check, including a non-empty value under the default branch.
        return AppHolder.AppInfo.passed();
    }

    /**
     * 对一个框的多项校验
     */
    public final AppHolder validateAll(Context context, String value, List<Integer> types) {
        AppHolder first;
        IntrinsicChecks.checkNotNullParameter(context, StringDecoder2.decode(""));
        IntrinsicChecks.checkNotNullParameter(value, StringDecoder2.decode(""));
        // A null or empty list passes without any check, even for an empty value.
        if (types == null || types.isEmpty()) {
            return AppHolder.AppInfo.passed();
        }
        Iterable<? extends Number> list = types;
        Iterator<? extends Number> iterator = list.iterator();
        // Example: value "" with codes [1, 3] fails at code 1 through the default branch, and code
        // 3 is never checked.
        if (iterator.hasNext()) {
            int type = iterator.next().intValue();
            AppHolder validate = validate(context, value, type);
            if (validate.hasError()) {
                return validate;
            }
            // When every code passes, the passing result of the first code is the one returned.
            AppHolder firstResult = validate;
            while (iterator.hasNext()) {
                int type2 = iterator.next().intValue();
                AppHolder validate2 = validate(context, value, type2);
                if (validate2.hasError()) {
                    return validate2;
                }
            }
            first = firstResult;
        } else {
            first = null;
        }
        if (first == null) {
            return AppHolder.AppInfo.ok();
        }
        return first;
    }
}
