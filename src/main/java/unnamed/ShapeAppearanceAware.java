package unnamed;

public interface ShapeAppearanceAware {
    /**
     * Sets the shape appearance model.
     */
    void setShapeAppearanceModel(ShapeAppearance shapeAppearanceModel);
}
