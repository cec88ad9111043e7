/* Stand-in for Luban: decides per path whether an image should be compressed. */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
