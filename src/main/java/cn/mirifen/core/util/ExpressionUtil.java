/*
 * Turns each [name] token in a string into an image span of the resource with that name and type
 * in the app's package. Tokens with no matching resource stay as plain text.
 */
package cn.mirifen.core.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 把文字中的 [资源名] 换成同名的表情图片
 */
public class ExpressionUtil {
    /**
     * The name may hold only letters, digits and underscore. For example, "[smile_1]" matches with
     * group "smile_1".
     */
    private static final Pattern PATTERN = Pattern.compile("\\[([A-Za-z0-9_]+)\\]");

    public static SpannableString getExpressionString(Context context, String str, String defType) {
        SpannableString spannable = new SpannableString(str);
        Matcher matcher = PATTERN.matcher(str);
        while (matcher.find()) {
            int resId = context.getResources().getIdentifier(matcher.group(1), defType, context.getPackageName());
            // getIdentifier returns 0 when no such resource exists.
            if (resId != 0) {
                // The span covers the brackets too, so the whole token is drawn as the image.
                spannable.setSpan(new ImageSpan(context, resId), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
