// Stand-in for the futures library's function.
package functions;

public interface Transform {
    Object apply(Object input);
}
