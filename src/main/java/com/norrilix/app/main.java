package com.norrilix.app;

/** The process globals module: the server's base address, and the start of every module's process globals. */
public class main {
private static boolean processGlobalsRun = false;
public static String _link = "";

public static void initializeProcessGlobals() {
    if (processGlobalsRun)
        return;
    // The flag is set before the subs run, so a sub that throws is not run again on a later call.
    processGlobalsRun = true;
    try {
        main._process_globals();
        adclicker._process_globals();
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
public static String  _process_globals() throws Exception{
_link = "http://127.0.0.1:8080/";
return "";
}
}
