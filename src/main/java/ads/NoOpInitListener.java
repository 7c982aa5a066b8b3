package ads;

public final class NoOpInitListener implements s4.c_2 {
    @Override
    public void a(s4.b_2 initializationStatus) {
    }
}
