// Stand-in for the image pipeline's decode options.
package F4

import android.graphics.Bitmap

class b_2(val a: Bitmap.Config)
