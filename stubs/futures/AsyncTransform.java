// Stand-in for the futures library's asynchronous function.
package futures;

import asyncresults.AsyncResult;

public interface AsyncTransform {
    AsyncResult apply(Object input);
}
