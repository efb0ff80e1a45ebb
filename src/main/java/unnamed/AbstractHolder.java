package unnamed;

public abstract class AbstractHolder implements gg7 {

}
