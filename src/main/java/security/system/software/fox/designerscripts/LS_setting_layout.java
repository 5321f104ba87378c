package security.system.software.fox.designerscripts;

public class LS_setting_layout{

/**
 * The bottom edge of button3 ends 15 dip above the layout bottom.
 */
public static void LS_general(java.util.HashMap<String, anywheresoftware.b4a.objects.ViewWrapper<?>> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Anchor the button to the bottom edge of the layout
views.get("button3").setTop((int)(1.0*height-15.0*scale-views.get("button3").getHeight()));
}
}
