package imaging

/** The image loader a list-of-lists row may be given; the rows show titles only and load no image. */
interface ImageRequestProcessor
