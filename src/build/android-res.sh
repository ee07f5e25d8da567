#!/usr/bin/env bash
# Unpacks the AARs onto the class path, jetifies the support-library ones, compiles and links all resources
# with aapt2 (against Debian's framework-res.apk, API 29) and writes R.java and Robolectric's test config.
set -euo pipefail
base=$1; target=$2
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt2 >/dev/null || { echo "aapt2 missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install -y android-framework-res" >&2; exit 1; }
work=$target/android
rm -rf "$work"; mkdir -p "$work/aar" "$work/flat" "$work/jet" "$target/classes" "$target/generated-sources/r"

# support-library builds are jetified first
jet=()
for f in "$target"/aar/refresh-*.aar "$target"/aar/material-calendarview-*.aar; do
  [ -f "$f" ] && jet+=("$f" "$work/jet/$(basename "$f")")
done
if [ ${#jet[@]} -gt 0 ]; then
  java -cp "$target/jetifier/*" "$base/src/build/Jetify.java" "${jet[@]}"
  for ((i = 0; i < ${#jet[@]}; i += 2)); do cp "${jet[i+1]}" "${jet[i]}"; done
fi

pkgs=(); flats=()
for f in "$target"/aar/*.aar; do
  name=$(basename "$f" .aar); d=$work/aar/$name
  mkdir -p "$d"; unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$target/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$target/classes"; done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$work/flat/$name.zip"
    flats+=(-R "$work/flat/$name.zip"); pkgs+=("$pkg")
  fi
done
aapt2 compile --dir "$base/src/main/res" -o "$work/flat/app.zip"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt2 link -o "$work/resources.ap_" -I "$fw" --manifest "$base/src/main/AndroidManifest.xml" \
  --java "$work/r" -A "$base/src/main/assets" --auto-add-overlay --extra-packages "$extra" "${flats[@]}" -R "$work/flat/app.zip"
# copy R files only when changed, so an unchanged build compiles nothing
(cd "$work/r" && find . -name R.java) | while read -r r; do
  mkdir -p "$target/generated-sources/r/$(dirname "$r")"
  cmp -s "$work/r/$r" "$target/generated-sources/r/$r" || cp "$work/r/$r" "$target/generated-sources/r/$r"
done
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$work/resources.ap_
android_custom_package=com.ng.site
CFG
