// Stand-in for HttpUtils2's service module; httpjob runs its own requests, so nothing is left for it to do.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
}
