// Stand-in for a callback interface of the obfuscated menu framework.
package p;

public interface Z_2 {
    void b(int value);

    void d(int value);
}
