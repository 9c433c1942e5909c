package formatting

import app.util2.StringResolver

/** The delivery method screen's labels: the app's strings, formatted with the order's values. */
class DeliveryFormatter(val strings: StringResolver)
