package security.system.software.fox.designerscripts;

public class LS_help_layout{

public static void LS_general(java.util.HashMap<String, anywheresoftware.b4a.objects.ViewWrapper<?>> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Anchor the back button to the bottom edge of the layout
views.get("back_help").setTop((int)(1.0*height-15.0*scale-views.get("back_help").getHeight()));
// Left inset is 40 dip, so a scale of 2 gives 80 pixels.
views.get("back_help").setLeft((int)(40.0*scale));
}
}
