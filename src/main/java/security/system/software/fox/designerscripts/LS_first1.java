package security.system.software.fox.designerscripts;

public class LS_first1{

/**
 * Each view name read here must be a key in views, or the lookup throws.
 */
public static void LS_general(java.util.HashMap<String, anywheresoftware.b4a.objects.ViewWrapper<?>> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Anchor the label to the bottom edge of the layout
views.get("label1").setTop((int)(1.0*height-6.0*scale-views.get("label1").getHeight()));
}
}
