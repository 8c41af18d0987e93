package J3;

import kotlin.text.StringsKt;

/** CharSequence functions of the Kotlin runtime under the short names the code calls. */
public final class m_2 {

    private m_2() {
    }

    public static boolean a1(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence s1(CharSequence text) {
        return StringsKt.trim(text);
    }
}
