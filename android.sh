#!/usr/bin/env bash
# Does for Maven what the Android build would: merges the classes of each AAR that the build
# lists (target/aar-main.txt, target/aar-test.txt) into target/classes (test-only ones into
# target/test-classes), compiles the AARs' resources and the app's with Debian's aapt2, links
# them into target/resources.apk, writes the R classes to target/generated-sources/r and tells
# Robolectric where they are (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
t=${1:-target}
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/test-classes/com/android/tools $t/aars $t/generated-sources/r

main=$(tr ':' '\n' < $t/aar-main.txt | sed '/^$/d')
test_only=$(comm -13 <(echo "$main" | sort) <(tr ':' '\n' < $t/aar-test.txt | sed '/^$/d' | sort))

unpack() { # unpack AAR into target/aars/NAME and merge its jars into the folder $2
  local aar=$1 into=$2 dir
  dir=$t/aars/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$into" -x "META-INF/MANIFEST.MF" 2>/dev/null || true
  done
  echo "$dir"
}

overlays=() packages=()
for aar in $main; do
  dir=$(unpack "$aar" $t/classes)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$dir.flat.zip" ] || aapt2 compile --dir "$dir/res" -o "$dir.flat.zip"
    overlays+=(-R "$dir.flat.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $test_only; do unpack "$aar" $t/test-classes > /dev/null; done

rm -f $t/app-res.zip
aapt2 compile --dir src/main/res -o $t/app-res.zip
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I $fw --manifest src/main/AndroidManifest.xml -o $t/resources.apk \
  --java $t/generated-sources/r --extra-packages "$extra" --auto-add-overlay \
  --min-sdk-version 23 --target-sdk-version 34 "${assets[@]}" "${overlays[@]}" -R $t/app-res.zip

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=com.rentevia.apc
EOF
