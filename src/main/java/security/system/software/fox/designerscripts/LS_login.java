/*
 * Indents both text fields by a scaled 20 units from the left and pins both buttons near the
 * bottom of the layout.
 */
package security.system.software.fox.designerscripts;

public class LS_login{

public static void LS_general(java.util.HashMap<String, anywheresoftware.b4a.objects.ViewWrapper<?>> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("txtusername").setLeft((int)(20.0*scale));
views.get("txtpassword").setLeft((int)(20.0*scale));
// Anchor the buttons to the bottom edge of the layout
views.get("cmdlogin").setTop((int)(1*height-50-views.get("cmdlogin").getHeight()));
// The 50 offset is not multiplied by scale, so this gap stays a fixed pixel count on every screen
// density.
views.get("cmdclose").setTop((int)(1*height-50-views.get("cmdclose").getHeight()));
}
}
