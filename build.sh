#!/usr/bin/env bash
# Builds the app and runs it under Robolectric (see README): prepares the Android libraries once
# (libs/pom.xml, tools/android_prep.py), compiles the resources with aapt, then runs Maven.
#   ./build.sh test    builds and runs every test
#   ./build.sh start   starts MainActivity on a TV screen, writes target/start/screen.png and .txt
set -euo pipefail
cd "$(dirname "$0")"
PREP=libs/target/prep
if [ ! -f "$PREP/android-libs.jar" ]; then
  mvn -q -B -f libs/pom.xml package
  python3 tools/android_prep.py libs libs/target/aars "$PREP"
fi
INSTALLED=~/.m2/repository/com/elvarex/cloudstream3/android-libs-classes/1/android-libs-classes-1.jar
if ! cmp -s "$PREP/android-libs.jar" "$INSTALLED"; then
  mvn -q -B install:install-file -Dfile="$PREP/android-libs.jar" -DgroupId=com.elvarex.cloudstream3 \
    -DartifactId=android-libs-classes -Dversion=1 -Dpackaging=jar
fi
GEN=target/generated-sources/r
STAMP=$(find src/main/res src/main/AndroidManifest.xml "$PREP/packages" -type f -print0 | sort -z | xargs -0 md5sum | md5sum)
if [ "$STAMP" != "$(cat target/res.stamp 2>/dev/null)" ]; then
  rm -rf "$GEN" && mkdir -p "$GEN"
  LIBRES=()
  for d in "$PREP"/res/*; do LIBRES+=(-S "$d"); done
  aapt package -f -m -J "$GEN" -M src/main/AndroidManifest.xml -S src/main/res "${LIBRES[@]}" \
    --auto-add-overlay --extra-packages "$(cat "$PREP/packages")" \
    -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
  python3 tools/android_prep.py patch "$GEN"
  echo "$STAMP" > target/res.stamp
fi
case "${1:-test}" in
  test) mvn -B test ;;
  start) mvn -q -B test -Dtest=AppStartTest && cat target/start/screen.txt && echo "screen: target/start/screen.png" ;;
  *) echo "usage: $0 [test|start]" >&2; exit 2 ;;
esac
