/*
 * Maps one object to another; callers pass untyped Objects and cast the result.
 */
package base;

public interface Function {

    Object apply(Object input);
}
