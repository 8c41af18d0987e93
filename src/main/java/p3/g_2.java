package p3;

/** A marker type HtmlTokenHelper carries; it declares no members. */
public interface g_2 {
}
