/*
 * Converts an HTML string into styled text, choosing the parser call by the platform API level.
 */
package com.tordavik.drmood.psycoquiz.tools;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class StringUtils {

	@SuppressWarnings("deprecation")
	public static Spanned fromHtml(String html){
		// This matches the two characters backslash and n, not a real newline character.
		html = html.replace("\\n", "<br>");
		Spanned result;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
		} else {
			result = Html.fromHtml(html);
		}
		return result;
	}


}
