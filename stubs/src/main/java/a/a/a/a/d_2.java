// Stands in for greenDAO 2.x IdentityScopeType (shortened name); maps onto the real enum by name.
package a.a.a.a;

public enum d_2 {
    Session, None
}
