package security.system.software.fox.designerscripts;

public class LS_output_layout{

public static void LS_general(java.util.HashMap<String, anywheresoftware.b4a.objects.ViewWrapper<?>> views, int width, int height, float scale) {
// Example: height 800, scale 2 and button height 60 give a top of 710.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Anchor the button to the bottom edge of the layout
views.get("button1").setTop((int)(1.0*height-15.0*scale-views.get("button1").getHeight()));
}
}
