package n3;

import java.util.ArrayList;

/** Kotlin's ListBuilder under its short name: a list filled once, then read (see e1.d_2). */
public final class c_2 extends ArrayList<Object> {
}
