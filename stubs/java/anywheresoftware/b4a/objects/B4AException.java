// Stand-in for the B4A runtime's B4AException: the exception that LastException and Application_Error hand over.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    @Override
    public String toString() {
        return getObjectOrNull() == null ? "(Exception) Not initialized" : "(" + getObject().getClass().getSimpleName()
                + ") " + getObject();
    }
}
