// Stand-in for the decompiled Cast framework session (the name is the decompiler's).
package app.cast.session;

public class AppPrefs extends Session {
}
