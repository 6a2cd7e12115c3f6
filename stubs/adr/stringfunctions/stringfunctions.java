// Stand-in for the StringFunctions library; _vv3 is its Trim, under the name this build gives it.
package adr.stringfunctions;

public class stringfunctions {
	public String _vv3(String text) {
		return text.trim();
	}
}
