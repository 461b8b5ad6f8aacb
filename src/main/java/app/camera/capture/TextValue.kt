package app.camera.capture

/** A scanned text value and its kind. */
class TextValue(val text: String?, val kind: Int)
