package app.avatar;

/**
 * Slide of the child-device carousel (CarouselActivity.SlideType.CHILD_DEVICE). It takes the same
 * arguments and shows them the same way as the intro slides.
 */
public class ChildDeviceSlideFragment extends PresentationSlideFragment {
}
