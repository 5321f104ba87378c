/*
 * Lays views out in three rows measured up from the bottom edge: buttons end 15 scaled units above
 * it, labels 65, and sim and switch 105.
 */
package security.system.software.fox.designerscripts;

public class LS_set_layout{

public static void LS_general(java.util.HashMap<String, anywheresoftware.b4a.objects.ViewWrapper<?>> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Stack the rows of views upwards from the bottom edge of the layout
views.get("back_buttom2").setTop((int)(1.0*height-15.0*scale-views.get("back_buttom2").getHeight()));
views.get("cmddelete").setTop((int)(1.0*height-15.0*scale-views.get("cmddelete").getHeight()));
views.get("button1").setTop((int)(1.0*height-15.0*scale-views.get("button1").getHeight()));
views.get("cmdadd").setTop((int)(1.0*height-15.0*scale-views.get("cmdadd").getHeight()));
// With height 1000, scale 2 and a label 40 high, top is 1000 - 130 - 40 = 830, so the label's
// bottom sits 130 above the edge.
views.get("label7").setTop((int)(1.0*height-65.0*scale-views.get("label7").getHeight()));
views.get("label6").setTop((int)(1.0*height-65.0*scale-views.get("label6").getHeight()));
views.get("label5").setTop((int)(1.0*height-65.0*scale-views.get("label5").getHeight()));
views.get("label4").setTop((int)(1.0*height-65.0*scale-views.get("label4").getHeight()));
// Views in one row share an offset, so their bottoms line up even when their heights differ.
views.get("sim").setTop((int)(1.0*height-105.0*scale-views.get("sim").getHeight()));
views.get("switch").setTop((int)(1.0*height-105.0*scale-views.get("switch").getHeight()));
}
}
