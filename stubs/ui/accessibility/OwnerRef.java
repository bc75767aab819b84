// Stand-in for a decompiled Material internal: whatever a touch exploration listener belongs to.
package ui.accessibility;

public class OwnerRef {
}
