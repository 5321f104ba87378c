// Stand-in for the B4A core library's B4AActivity, written from this project's calls.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
