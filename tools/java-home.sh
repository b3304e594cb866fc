# Sourced by .ci/run and the README's commands before Maven: points JAVA_HOME at the newest of Temurin's
# JDKs under /usr/lib/jvm, where the machine has one (Places 6.1 needs Java 21 or later), and leaves the
# default Java 17 where it has none.
for jdk in /usr/lib/jvm/temurin-*; do
  if [ -x "$jdk/bin/java" ]; then export JAVA_HOME="$jdk"; fi
done
